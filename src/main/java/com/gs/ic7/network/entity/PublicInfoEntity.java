/*
 * A single content string. It is Serializable, so it can be put in a Bundle or an Intent.
 */
package com.gs.ic7.network.entity;

import java.io.Serializable;

public class PublicInfoEntity implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
