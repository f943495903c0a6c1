/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.galnovio.manager.entity.event;

public class DeliveryPayEvent {
}
