/*
 * One bank from a bank list, with its name and code.
 */
package com.gs.ic7.network.entity;

public class BankListEntity {
    private String bank_name;
    private String bank_code;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
