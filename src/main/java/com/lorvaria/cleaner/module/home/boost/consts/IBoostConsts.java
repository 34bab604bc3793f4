package com.lorvaria.cleaner.module.home.boost.consts;

/** The boost's constants. */
public interface IBoostConsts {
    /** Packages that the boost never lists: this app itself. */
    String[] IGNORED_PACKAGES = {"com.lorvaria.cleaner"};
}
