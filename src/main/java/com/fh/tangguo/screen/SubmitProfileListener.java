/*
 * Handles the submit button of character creation. A release over it plays the select sound and
 * packs the profile fields held in GameAssets into a JSON string. It adds the avatar data only
 * when the icon differs from the stored one, then sends both through MainGame.api.uploadProfile.
 */
package com.fh.tangguo.screen;

import com.alibaba.fastjson.JSONObject;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SubmitProfileListener extends InputListener {

    final CharacterCreateScreen screen;

    SubmitProfileListener(CharacterCreateScreen character) {
        this.screen = character;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {
        return true;
    }
    @Override
    public final void touchUp(InputEvent event, float x, float y,
                              int pointer, int button) {
        if (!event.isTouchFocusCancel()) {
            if ((x > 0) && (x < GameAssets.tRegions[9].getRegionWidth()) && (y > 0)
                    && (y < GameAssets.tRegions[9].getRegionHeight())) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
	        	// Province, sex, nickname, signature and icon name are sent on every submit.
	        	JSONObject infoD = new JSONObject();
	        	infoD.put("prov", GameAssets.province);
	        	infoD.put("sex", GameAssets.sex);
	        	infoD.put("name", GameAssets.nickname);
	        	infoD.put("sign", GameAssets.signature);
	        	infoD.put("iconName", GameAssets.iconName);
	            String readText = null;
			    // If the icon name matches GameData.base.iconName, readText stays null and no
			    // image data accompanies the upload.
			    if (!GameAssets.iconName.equals(GameData.base.iconName)) {
			    	// A name shorter than 2 characters is sent as is instead of image data.
			    	if (GameAssets.iconName.length()<2){
			    		readText = GameAssets.iconName;
			    	} else {
			            try {
			            	// Otherwise heroData is Base64-encoded by the platform API. If
			            	// encoding throws, readText remains null and the upload proceeds
			            	// without the image.
			            	readText = MainGame.api.encodeBase64(GameAssets.heroData);
			            } catch (Exception e) {
			            }
			    	}
			    }
			    System.out.println("fhdata=====infoD.toString()====="+infoD.toString());
			    // The upload happens even when readText is null, so profile text changes are sent
			    // without a new icon.
			    MainGame.api.uploadProfile(infoD.toString(), readText);
            }
        }
    }
}
