/*
 * Builds either a resource-id table or a markup-cleaning visitor, both of which reuse the same
 * four untyped fields. The list constructor sizes an int table from an id taken from the end of
 * the pool, flags each id found in the pool, and creates a chunk header and a spec body for the
 * table. As a visitor, context is a MarkupCleaner, source is the root element, output is the
 * element that receives copies, and skipCount counts discarded nodes and attributes. visit copies
 * an allowed element and moves output down into the copy, and enter moves it back up.
 */
package ir.tapsell.plus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NodeTransformer implements TreeVisitor {
    public int skipCount;

    public final Object context;

    public final Object source;

    public Object output;

    public NodeTransformer(
            final ValueFlow source,
            final TransformScope context,
            final int count,
            final TransformTarget output) {
        this.skipCount = count;
        this.output = output;
        this.context = context;
        this.source = source;
    }

    public NodeTransformer(final List<ResourceEntry> pool) {
        // The table covers ids 0 through this id, so pool ids {0, 2}, with 2 returned by
        // getFromEnd, give skipCount 3.
        skipCount = ((ResourceEntry) io.netty.util.internal.SharedHelpers.getFromEnd(1, pool)).id + 1;

        final Set<Short> constants = new HashSet<>();

        for (final ResourceEntry info : pool) {
            constants.add(info.id);
        }

        // Slots for ids that are absent from the pool stay 0.
        output = new int[skipCount];
        for (short index = 0; index < skipCount; index++) {
            // flag every id that occurs in the pool
            if (constants.contains(index)) {
                ((int[]) output)[index] = 1073741824;
            }
        }

        // The header size grows by 4 for each table slot plus 16, so a skipCount of 3 gives 28.
        source = new ChunkHeader(skipCount * 4 + 16, (short) 514, (short) 16);
        context = new SpecChunkBody(pool, constants, skipCount);
    }


    /**
     * Moves the output back to the parent once an allowed element is done.
     */
    @Override
    public void enter(final MarkupNode node, final int level) {
        // visit moves output down only for allowed elements, so the step up is limited to allowed
        // elements to keep the two in balance.
        if (node instanceof MarkupElement
                && ((MarkupCleaner) context).policy.allowsTag(node.getName())) {
            output = (MarkupElement) ((MarkupElement) output).parentNode;
        }
    }

    /**
     * Copies allowed nodes into the output and counts the discarded ones.
     */
    @Override
    public void visit(final MarkupNode node, final int level) {
        final MarkupCleaner cleaner = (MarkupCleaner) context;
        if (node instanceof MarkupElement) {
            final MarkupElement element = (MarkupElement) node;
            if (cleaner.policy.allowsTag(element.tag.normalName)) {
                final String tagName = element.tag.name;
                final AttributeSet attributes = new AttributeSet();
                final MarkupElement copy = new MarkupElement(
                        MarkupTag.of(tagName, TagSettings.DEFAULT),
                        element.getBaseUri(),
                        attributes
                );

                final AttributeSet sourceAttributes = element.getAttributes();
                // Rejected attributes are counted here and added to skipCount only once the copy
                // has been appended.
                int localSkipCount = 0;
                int index = 0;
                // For keys [a, hidden, b] with only a allowed, the copy gets a, the hidden key is
                // skipped without being counted, and localSkipCount ends at 1.
                while (true) {
                    // hidden attributes are not visited
                    while (index < sourceAttributes.size
                            && AttributeSet.isHidden(sourceAttributes.keys[index])) {
                        index++;
                    }
                    if (index >= sourceAttributes.size) {
                        break;
                    }
                    final AttributeEntry attribute = new AttributeEntry(
                            sourceAttributes.keys[index],
                            sourceAttributes.values[index],
                            sourceAttributes
                    );
                    index++;
                    if (cleaner.policy.allowsAttribute(tagName, element, attribute)) {
                        attributes.put(attribute);
                    } else {
                        localSkipCount++;
                    }
                }

                // Enforced attributes are added after the filter, so allowsAttribute never checks
                // them.
                attributes.addAll(cleaner.policy.enforcedAttributes(tagName));

                ((MarkupElement) output).appendChild(copy);
                skipCount += localSkipCount;
                // Later children are appended inside this copy until enter moves output back to
                // its parent.
                output = copy;
            } else if (node != (MarkupElement) source) {
                skipCount++;
            }
        } else if (node instanceof MarkupText) {
            // Text is copied whatever the policy says; only its value is carried over.
            final MarkupLeaf leaf = (MarkupText) node;
            ((MarkupElement) output).appendChild(new MarkupText(leaf.value()));
        } else if (node instanceof MarkupData
                && cleaner.policy.allowsTag(node.getParent().getName())) {
            final MarkupLeaf leaf = (MarkupData) node;
            ((MarkupElement) output).appendChild(new MarkupData(leaf.value()));
        } else {
            // Every other node type is dropped and counted.
            skipCount++;
        }
    }
}
