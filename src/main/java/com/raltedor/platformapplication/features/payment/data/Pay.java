package com.raltedor.platformapplication.features.payment.data;

/** A payment to take on the web: the page to post to and what to post. */
public class Pay {
    private final long id;
    private final double amount;
    private final String redirectUrl;
    private final String formData;

    public Pay(long id, double amount, String redirectUrl, String formData) {
        this.id = id;
        this.amount = amount;
        this.redirectUrl = redirectUrl;
        this.formData = formData;
    }

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** The body to post to the payment page. */
    public String getFormData() {
        return formData;
    }
}
