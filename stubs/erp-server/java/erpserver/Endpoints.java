// Part of the stand-in for the ERP backend server (the real one can't be had here): one area's endpoints.
package erpserver;

public interface Endpoints {
    void register(Router router);
}
