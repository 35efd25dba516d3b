// Stand-in for the billing service, which is not rebuilt: it always answers unpaid. Only a test may
// set the private field paid.
package com.pay;

public class Billing {
    private static boolean paid;

    public interface Callback {
        void onResult(boolean paid);
    }

    public static void pay(int item, Callback callback) {
        System.out.println("billing: item " + item + (paid ? " paid" : " unpaid"));
        callback.onResult(paid);
    }
}
