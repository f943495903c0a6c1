/*
 * Stand-in for com.kanade.treeadapter.TreeAdapter (library not served here): shows a tree of
 * RvTree items fully expanded, one TextView row per node (title, icon, indented 20dp per level),
 * children under their parent in the order given. The constructor's items are the roots;
 * addChildrenById hangs items under the node with that id (the first such node that has no
 * children yet, if ids repeat). A row click tells the listener its Node.
 */
package com.kanade.treeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter<T extends RvTree> extends RecyclerView.Adapter<TreeAdapter.Holder> {
    private final Context context;
    private final List<Node> roots = new ArrayList<>();
    private final List<Node> rows = new ArrayList<>();
    private TreeItemClickListener listener;

    public TreeAdapter(Context context, List<? extends T> data) {
        this.context = context;
        if (data != null) {
            for (T item : data) {
                roots.add(new Node(item, null));
            }
        }
        flatten();
    }

    public void setListener(TreeItemClickListener listener) {
        this.listener = listener;
    }

    public void addChildrenById(int parentId, List<? extends RvTree> children) {
        Node parent = find(roots, parentId, true);
        if (parent == null) {
            parent = find(roots, parentId, false);
        }
        if (parent == null || children == null || children.isEmpty()) {
            return;
        }
        for (RvTree child : children) {
            parent.children.add(new Node(child, parent));
        }
        flatten();
        notifyDataSetChanged();
    }

    private static Node find(List<Node> nodes, long id, boolean childless) {
        for (Node node : nodes) {
            if (node.getId() == id && (!childless || node.children.isEmpty())) {
                return node;
            }
            Node found = find(node.children, id, childless);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void flatten() {
        rows.clear();
        addRows(roots);
    }

    private void addRows(List<Node> nodes) {
        for (Node node : nodes) {
            rows.add(node);
            addRows(node.children);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setCompoundDrawablePadding(dp(8));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Node node = rows.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(node.getName());
        text.setPadding(dp(16 + 20 * node.getLevel()), dp(12), dp(16), dp(12));
        text.setCompoundDrawablesWithIntrinsicBounds(node.getImageResId(), 0, 0, 0);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnClick(node);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
