/*
 * Declares no fields or methods, so it holds no data.
 */
package com.gs.ic7.network.entity;

public class UserUpgradeInfo {
}
