/*
 * Stand-in for the LeanCloud storage SDK's AVCloudQueryResult: what a CQL statement answers; the
 * app reads nothing from it.
 */
package com.avos.avoscloud;

public class AVCloudQueryResult {
}
