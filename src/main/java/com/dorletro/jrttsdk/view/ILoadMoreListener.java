/*
 * Declares a single no-argument, no-result callback that implementers supply for callers to
 * invoke.
 */
package com.dorletro.jrttsdk.view;

public interface ILoadMoreListener {

	void onLoadMore();
}
