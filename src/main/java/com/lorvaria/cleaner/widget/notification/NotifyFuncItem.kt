package com.lorvaria.cleaner.widget.notification

/**
 * One function tile of the resident notification: its name, icon, the key of its function
 * (jumpRootKey) and the router path of the function's screen.
 */
class NotifyFuncItem(val name: String, val icon: Int, val jumpRootKey: Int, val path: String)
