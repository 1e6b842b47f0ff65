package com.ly.a10.base;

/**
 * 游戏物件基类
 */
public abstract class BaseObject {

}
