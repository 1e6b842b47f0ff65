/*
 * Tag object holding the activity; MainActivity.onCreate stores one in GameApp.gameState.
 */
package com.ly.a10;

import com.ly.a10.assets.Tag;

final class GameStateTag implements Tag
{
	 final MainActivity activity;

	    GameStateTag(MainActivity mainactivity)
	    {
	        super();
	        this.activity = mainactivity;
	    }
}
