/*
 * A base class that ties StandIn's start and stop to a test class's lifetime. JUnit runs these
 * before and after the subclass's own class-level methods, so the server outlives every test in
 * the class.
 */
package com.teldatra.alias1;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.server.StandInServer;

/**
 * A class of jobs run against the server stand-in: it starts before the class's app starts (the
 * app's settings then point at it) and stops after the class.
 */
public abstract class StandInJobs {
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        StandIn.stop();
    }

    protected static StandInServer server() {
        return StandIn.server();
    }
}
