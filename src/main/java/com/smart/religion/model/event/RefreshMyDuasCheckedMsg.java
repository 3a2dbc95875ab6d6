/*
 * Serializable message whose only payload is a public long id, zero by default.
 */
package com.smart.religion.model.event;

import java.io.Serializable;

public class RefreshMyDuasCheckedMsg implements Serializable {
    public long id;
}
