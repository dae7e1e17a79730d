/*
 * Holds whether the user logged in or out; in the code shown, status is read only by toString.
 */
package com.bravoro.erp.workspace.app.event;

public class LoginChangeEvent {
    private Status status;

    public LoginChangeEvent(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LoginChangeEvent{" +
                "status=" + status +
                '}';
    }

    public enum Status {
        Login, Logout
    }

}
