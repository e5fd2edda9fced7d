/*
 * Callbacks Director makes: onInit when it is built, onSettingsChanged from applySettings and
 * quit, and onExit after quit requests exit.
 */
package com.game.app;

public abstract interface GameListener
{
  public abstract void onInit(GameData gameData);

  public abstract void onSettingsChanged(GameData gameData);

  public abstract void onExit();
}
