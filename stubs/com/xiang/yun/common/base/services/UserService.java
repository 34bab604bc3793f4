/*
 * Stand-in for the maker's user module, which no registry serves. It has no sign-in service behind
 * it, so there is never a delayed login to finish: it only counts the checks.
 */
package com.xiang.yun.common.base.services;

public final class UserService implements IUserService {

    public int checks;

    @Override
    public void checkDelayLogin() {
        checks++;
    }
}
