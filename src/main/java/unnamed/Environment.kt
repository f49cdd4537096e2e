package unnamed

/**
 * The backend environments the app can run against. The order is the stored index (App reads
 * it from the "env_prod" preference) and the order of the default-config strings
 * (default_config_qa, default_config_dev, default_config_prod).
 */
enum class Environment {
    QA,
    DEV,
    PROD,
}
