package com.galnovio.manager.logic.base;

/**
 * Receives the result of a logic call; the shown callers invoke it only on success.
 */
public interface LogicCallback<T> {

    void call(T response);
}
