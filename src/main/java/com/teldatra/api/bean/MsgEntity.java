/*
 * An empty class with no fields, methods or interfaces; it carries no data.
 */
package com.teldatra.api.bean;

public class MsgEntity {
}
