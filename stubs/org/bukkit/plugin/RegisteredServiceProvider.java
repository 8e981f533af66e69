// Stand-in for Bukkit's service registration: holds one provider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

    private T provider;

    public RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }

}
