/*
 * Stands in for the maker's push service, which no registry serves: starting it registers nothing (no push
 * server can be reached).
 */
package com.noah.tool.launch;

public final class PushServiceImpl {

    /** The service's instance. */
    public static final PushServiceImpl 乓僠礴浽 = new PushServiceImpl();

    /** Starts the push service. */
    public void 啛寋骽葭紮黩躆() {
    }
}
