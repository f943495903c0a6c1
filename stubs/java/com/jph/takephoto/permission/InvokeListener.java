/*
 * Stand-in for com.jph.takephoto.permission.InvokeListener (library not served here): the host
 * asked before a TakePhoto call that needs permissions runs; WAIT holds the call back.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
