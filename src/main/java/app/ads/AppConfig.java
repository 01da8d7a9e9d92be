package app.ads;

/** The ad SDK's root component: the loaders and request builders of each format are made from it. */
public abstract class AppConfig {
}
