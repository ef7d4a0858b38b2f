/*
 * ImageButton for one area tab, drawn exactly like SelectButton but compared with
 * GameAssets.areaTab instead of listTab. Its TabButtonListener sets areaTab, which PlayerRow.draw
 * reads to choose between nation and province flags.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameAssets;

/**
 * Same toggle drawing as the select button but keyed to areaTab instead of listTab.
 */
public final class TabButton extends ImageButton {
    int index;
    TextureRegion regularRegion;
    TextureRegion selectedRegion;

    public TabButton(int index, TextureRegion selectedRegion, TextureRegion regularRegion) {
        super(new TextureRegionDrawable(selectedRegion), new TextureRegionDrawable(regularRegion));
        this.index = index;
        this.selectedRegion = selectedRegion;
        this.regularRegion = regularRegion;
        addListener(new TabButtonListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if (isPressed()) {
            // For index 0 the 1.1 enlargement pivots on the right edge, for other indices on the
            // left edge, and vertically on the centre.
            batch.draw(GameAssets.areaTab == this.index ? this.selectedRegion : this.regularRegion, getX(), getY(), this.index == 0 ? this.regularRegion.getRegionWidth() : 0, this.regularRegion.getRegionHeight() / 2, this.regularRegion.getRegionWidth(), this.regularRegion.getRegionHeight(), 1.1F, 1.1F, 0.0F);
        } else {
            batch.draw(GameAssets.areaTab == this.index ? this.selectedRegion : this.regularRegion, getX(), getY(), this.regularRegion.getRegionWidth() / 2, this.regularRegion.getRegionHeight() / 2, this.regularRegion.getRegionWidth(), this.regularRegion.getRegionHeight(), 1.0F, 1.0F, 0.0F);
        }
    }
}
