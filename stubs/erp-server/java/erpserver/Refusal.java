// Part of the stand-in for the ERP backend server: a refused request, answered with its code and message.
package erpserver;

public class Refusal extends Exception {
    final String code;
    /** Data sent along with the refusal (e.g. the choices the app offers), or null. */
    final Object data;

    public Refusal(String code, String message) {
        this(code, message, null);
    }

    public Refusal(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
