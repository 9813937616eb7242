/*
 * Write-only request carrying a single args string for a scan.
 */
package com.taltevo.rest.messaging;

public class GetSercetKeyForScanCommand {
    private String args;

    public void setArgs(String args) {
        this.args = args;
    }
}
