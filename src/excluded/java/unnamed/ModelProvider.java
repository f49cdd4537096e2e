package unnamed;

// Common interface for types that give access to a Model via getModel
public interface ModelProvider {
    Model getModel();
}
