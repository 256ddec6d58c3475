package com.tools.androidsystemcleaner;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

final class ProcessHandler extends Handler {
	final ProcessFragment fragment;

	ProcessHandler(ProcessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Message 5 swaps in the loaded process list, then queues 15. Message 10 attaches
		// listeners. Message 15 updates CPU and memory readings after the current message has returned.
		switch (msg.what) {
			case 5:
				((ProcessListAdapter) this.fragment.adapter)
						.replaceItems(this.fragment.processes);
				this.fragment.handler.sendEmptyMessage(15);
				break;
			case 10:
				this.fragment.listView
						.setOnItemClickListener(new ProcessClickListener(this));
				this.fragment.listView
						.setOnItemLongClickListener(new ProcessLongClickListener(this));
				((Button) MyActivity.processBar.findViewById(R.id.button1))
						.setOnClickListener(new KillAllListener(this));
				((Button) MyActivity.processBar.findViewById(R.id.button2))
						.setOnClickListener(new RescanListener(this));
				break;
			case 15:
				((ProcessListAdapter) this.fragment.adapter)
						.updateUsage();
				break;
		}
	}
}
