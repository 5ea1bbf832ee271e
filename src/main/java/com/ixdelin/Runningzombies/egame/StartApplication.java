package com.ixdelin.Runningzombies.egame;

import android.app.Application;

public class StartApplication extends Application
{
	// The text that UnityPlayerActivity.Addcharacters hands to Unity.
	public static String abc = "";
}
