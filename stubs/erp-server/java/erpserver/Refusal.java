// Part of the stand-in for the ERP backend server: a refused request, answered with its code and message.
package erpserver;

public class Refusal extends Exception {
    final String code;

    public Refusal(String code, String message) {
        super(message);
        this.code = code;
    }
}
