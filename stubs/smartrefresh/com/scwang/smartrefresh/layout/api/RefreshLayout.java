/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the old
 * package name of the refresh layout interface, carried over to the served 2.x kernel's
 * com.scwang.smart.refresh.layout.api.RefreshLayout, whose members (finishRefresh, finishLoadMore,
 * setEnableLoadMore, ...) it keeps.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
