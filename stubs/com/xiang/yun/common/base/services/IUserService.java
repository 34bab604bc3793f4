/* Stand-in for the maker's user module service interface (not served). */
package com.xiang.yun.common.base.services;

public interface IUserService {

    void checkDelayLogin();
}
