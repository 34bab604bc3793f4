package com.blizzard.toolmodularui.bean;

/** Stand-in for the modular UI library's inner item bean. */
public class ModularInner {
}
