/*
 * Serializable map from button type names to customizations; lookups key by the enum constant's
 * name().
 */
package unnamed;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.io.Serializable;
import java.util.HashMap;

public final class ButtonCustomizationStore implements Serializable{

    public final HashMap<String, LabeledCount> customizations =new HashMap<>();

    public final LabeledCount getCustomization(ButtonType buttonType) throws InvalidInputException {
        new Throwable("Caught in ButtonCustomization.setButtonCustomization");
        try{
            return this.customizations.get(buttonType.name());
        }catch(Exception e){
            return null;
        }
    }
}
