// Stand-in for the uni-app SDK's DCUniMPJSCallback, which no registry serves: only the members
// this app calls, plus getAnswers() for the start command.
package io.dcloud.feature.unimp;

import java.util.ArrayList;
import java.util.List;

/**
 * The host app's way to answer an event from a mini program. Without the mini-program runtime
 * there is no page to hand the answer to, so this stand-in records each answer; the start command
 * reads them with getAnswers().
 */
public class DCUniMPJSCallback {

    private final List<Object> answers = new ArrayList<>();

    /**
     * The three names identify the page callback inside the runtime; the stand-in does not use
     * them.
     */
    public DCUniMPJSCallback(String appid, String pageId, String callbackId) {
    }

    public void invoke(Object data) {
        synchronized (answers) {
            answers.add(data);
        }
    }

    /**
     * The answers given so far through invoke(), oldest first.
     */
    public List<Object> getAnswers() {
        synchronized (answers) {
            return new ArrayList<>(answers);
        }
    }
}
