/*
 * Ids that data binding uses to address layout variables; viewModel and vm share one.
 */
package org.jalrovan;

/**
 * Binding variable ids. Every layout has one variable, its view model, under id 1.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int vm = 1;
}
