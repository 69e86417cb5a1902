package dev.emi.emi.api;

/** Stand-in for EMI's EmiPlugin: EMI calls register once its recipes are loaded. */
public interface EmiPlugin {

    void register(EmiRegistry registry);
}
