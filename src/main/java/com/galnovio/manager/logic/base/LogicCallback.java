package com.galnovio.manager.logic.base;

/**
 * Receives the result of a logic call; most logic calls invoke it only on success.
 */
public interface LogicCallback<T> {

    void call(T response);
}
