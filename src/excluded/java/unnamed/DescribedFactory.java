/*
 * Contract for a factory that reports a description and builds a FactoryResult from a context,
 * source, owner, time period, attributes and result holders.
 */
package unnamed;

import java.util.List;

public interface DescribedFactory {

    String getDescription();

    FactoryResult create(ExecutionContext kContext,
                       String sourceService, String ownerId, TimePeriod timePeriod,
                       AttributeMap kAttributeMap, List<ResultHolder> CaseEntries);
}
