/*
 * Holds one plan for display, with three Boolean view flags that the constructor always sets to
 * false.
 */
package com.jaldador.model;

public class Plan {
    public String name;
    public String price;
    public String description;
    public String plan_id;
    public Boolean current;
    public Boolean reloading;
    public Boolean selectable;

    public Plan(String plan_id, String name, String price, String description) {
        this.plan_id = plan_id;
        this.name = name;
        this.price = price;
        this.description = description;
        this.current = false;
        this.reloading = false;
        this.selectable = false;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    /**
     * Takes no argument, so this method can only switch reloading on; nothing here sets it back to
     * false.
     */
    public void setReloading() {
        this.reloading = true;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }
}
