/*
 * Typed-event kinds; recordTypedEvent sends their ordinals, so order matters.
 */
package com.baidu.aihome.statistics;

public enum EventType {
  CLICK, SHOW, STATE
}
