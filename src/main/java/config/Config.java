package config;

// The settings instance CoreHelpers keeps; nothing reads its members.
public final class Config {
}
