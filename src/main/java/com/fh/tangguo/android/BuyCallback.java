/*
 * Applies a purchase reply to the shared player state. Money, bought money and vip are each
 * overwritten only when the reply holds a nonzero value, while the item count, star level and
 * honour strings are always re-read; the buyType given at construction then picks a follow-up
 * step.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class BuyCallback implements ResultListener {
    final GameBridge bridge;
    private final int buyType;

    BuyCallback(GameBridge bridge, int buyType) {
        this.bridge = bridge;
        this.buyType = buyType;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        // A zero or missing value leaves the local figure untouched, since fastjson's getIntValue
        // yields 0 for an absent key.
        if(response.getJSONObject("data").getIntValue("money") != 0) {
            GameData.base.money = response.getJSONObject("data").getIntValue("money");
        }

        if(response.getJSONObject("data").getIntValue("moneyBuy") != 0) {
            GameData.base.moneyBuy = response.getJSONObject("data").getIntValue("moneyBuy");
        }

        if(response.getJSONObject("data").getIntValue("vip") != 0) {
            GameData.base.vip = response.getJSONObject("data").getIntValue("vip");
        }

        GameData.base.initProNum(response.getJSONObject("data").getString("strProNum"));
        GameData.base.initStarLvl(response.getJSONObject("data").getString("strStarLvl"));
        GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
        // Type 0 sets reply code 30; types 2 and 3 each switch off a saved setting and persist it,
        // type 3 also clearing the mail list; any other type does nothing more.
        if(this.buyType == 0) {
            GameAssets.serverReply = 30;
        }
        else if(this.buyType == 2) {
            GameData.vibrateOn = false;
            GameData.save();
        }
        else if(this.buyType == 3) {
            GameData.tipsOn = false;
            GameData.save();
            GameData.mailList.clear();
        }
    }

    @Override
    public final void onTextResult(String error) {
    }
}
