// Stand-in for Urban Airship's NotificationFactory (base type the push manager keeps).
package com.urbanairship.push.notifications;

public abstract class NotificationFactory {
}
