// Part of the stand-in for the ERP backend server: answers one endpoint; the result becomes the envelope's "data".
package erpserver;

public interface Handler {
    Object handle(Call call) throws Refusal;
}
