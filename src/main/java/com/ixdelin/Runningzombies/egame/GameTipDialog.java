package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ixdelin.xcm.R;

/**
 * The tip that ShowAndroidTip shows while the game is paused; its button closes it and
 * continues the game.
 */
public class GameTipDialog extends Dialog
{
	public GameTipDialog(Activity activity)
	{
		super(activity);
		setContentView(R.layout.game_tip_dialog);
		findViewById(R.id.game_continue).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
				UnityPlayerActivity.GameContinue();
			}
		});
	}
}
