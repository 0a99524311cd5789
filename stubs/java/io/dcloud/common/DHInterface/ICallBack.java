// Stand-in for the uni-app SDK's ICallBack, which no registry serves: only the members this app
// calls.
package io.dcloud.common.DHInterface;

/**
 * Told the outcome of an SDK task as a code and an optional result.
 */
public interface ICallBack {
    Object onCallBack(int code, Object result);
}
