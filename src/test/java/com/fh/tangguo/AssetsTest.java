package com.fh.tangguo;

import static com.fh.tangguo.assets.GameAssets.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.fh.tangguo.data.Tables;

import org.junit.Test;

public class AssetsTest extends LauncherTestBase {
	/** Slots from..to, inclusive, hold something; to is the highest index the code reads. */
	private static void filled(String name, Object[] array, int from, int to) {
		// Both bounds are inclusive, so filled(x, a, 0, 25) checks 26 slots. A bound past the
		// array's end throws instead of failing an assertion.
		for (int i = from; i <= to; i++)
			assertNotNull(name + "[" + i + "]", array[i]);
	}

	@Test
	public void splashLoadsEveryRegionTheCodeReadsAndTheTables() throws Exception {
		// The splash loads everything, so once the menu is up no array below can still be filling.
		waitForMenu();
		assertTrue(assetsLoaded);
		filled("a", aRegions, 0, 25); // PlayerRow: rank 1-3 at 23 + rankIndex
		// The last nation, 18, reads slot 18 * 2 + 1 = 37, the upper bound checked here.
		filled("g", nationFrames, 0, 37); // nation 0-18: nation * 2 + 1
		filled("c", provinceFrames, 0, 67); // province 0-33: prov * 2 + 1
		filled("h", avatarFrames, 0, 4); // icon names "0".."4"
		filled("o", oRegions, 0, 18);
		filled("w", titleFrames, 0, 8); // drawPanel titles 0-8
		filled("z", trailFrames, 0, 18);
		filled("t", tRegions, 0, 3); // the loader leaves 4-8 and 14-48 empty; none is read
		filled("t", tRegions, 9, 13);
		filled("t", tRegions, 49, 54);
		filled("pools", particlePools, 0, 4); // star types 0-4
		filled("pools", particlePools, 7, 11); // fireworks 7 + 0..4
		// Row 9 is skipped because it is never drawn. Rows 6 to 8 must still hold ten digits.
		for (int kind = 0; kind < 23; kind++) // drawNumber kinds 0-5 and 10-22; row 9 is never drawn
			if (kind != 9)
				filled("num" + kind, numberRegions[kind], 0, 9);
		filled("button", buttonFrames, 0, 13);
		filled("menu", menuRegions, 0, 7);
		filled("label", labelFrames, 0, 5);
		filled("tile", tileFrames, 0, 6);
		filled("icon", iconFrames, 0, 1);
		filled("card", cardFrames, 0, 8);
		filled("sound", sounds, 3, 32);
		filled("b", bFrames, 0, 6);
		filled("d", levelFrames, 0, 59); // level 0-29: lv * 2 + 1
		filled("e", eFrames, 0, 3);
		filled("f", fFrames, 0, 13);
		filled("m", mFrames, 0, 8);
		filled("q", heroFrames, 0, 10);
		// The last honour, 14, reads slot 30 + 14 * 2 + 1 = 59.
		filled("r", enemyFrames, 0, 59); // honours 0-14: 30 + i * 2 + 1
		filled("s", bulletFrames, 0, 31);
		// The last vip, 5, reads slot 5 + 32 = 37.
		filled("v", coinFrames, 0, 37); // vip 0-5: vip + 32
		filled("y", powerupFrames, 0, 3);
		for (int i = 0; i < 5; i++)
			filled("star" + i, starPackFrames[i], 0, 10);
		filled("p", menuFrames, 0, 15);

		assertNotNull(font);
		assertSame(font, skin.get("yellow", LabelStyle.class).font);
		assertSame(font, skin.get(TextFieldStyle.class).font);

		Tables tables = Tables.instance;
		assertEquals(5, tables.levelTable.getLevel(0)); // sign-in day 1: gold (fFrames[5]) x 500
		assertEquals(500, tables.levelTable.getCount(0));
		// Each day's level is used as an fFrames index, so all seven days must name a loaded
		// frame.
		for (int day = 0; day < 7; day++)
			assertNotNull(fFrames[tables.levelTable.getLevel(day)]);
		assertEquals(10, tables.rewardTable.getCost(1)); // VIP 1 threshold
		for (int vip = 1; vip <= 6; vip++) {
			// Thresholds must rise strictly from one VIP level to the next. Level 1 has nothing
			// before it to compare with.
			assertTrue(vip == 1 || tables.rewardTable.getCost(vip) > tables.rewardTable.getCost(vip - 1));
			// An item string starts with its fFrames index, before the first comma.
			for (String item : tables.rewardTable.getItems(vip))
				assertNotNull(fFrames[Integer.parseInt(item.split(",")[0])]);
		}
		assertEquals(60, tables.taskTable.getRequirement(0, 2, 1)); // task 0, second level
		assertTrue(tables.taskTable.isAtLeast(0, 60, 1));
		assertEquals(30, tables.shopTable.getValue(7, 3)); // the VIP panel's buy button
	}
}
