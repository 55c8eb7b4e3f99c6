// Part of the stand-in backend (stubs/server): the card payment gateway, a billing service. It answers
// unpaid; only a test may set it to paid (setPaidForTest), by code in the tests alone.
package stubserver;

public final class PaymentGateway {
    private boolean paid;

    public synchronized boolean isPaid() {
        return paid;
    }

    /** For tests only: the next card payments complete as paid. */
    public synchronized void setPaidForTest(boolean paid) {
        this.paid = paid;
    }
}
