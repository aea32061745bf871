/*
 * type and machine_id keep the server's key names, machine_id in snake case.
 */
package com.teldatra.api.bean;

/**
 * The head of every socket message: its type and the machine it is about.
 */
public class SocketTypeEntity {
    private int type;
    private int machine_id;

    public int getType() {
        return type;
    }

    public int getMachine_id() {
        return machine_id;
    }
}
